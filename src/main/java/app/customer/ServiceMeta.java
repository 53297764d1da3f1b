/*
 * Holds an owner's id, name and rank. The id and name can be read back; ownerRank has only a
 * setter.
 */
package app.customer;

public class ServiceMeta {

    private String ownerId;
    private String ownerName;
    private int ownerRank;

    public String getOwnerName() {
        return ownerName;
    }

    public String getOwnerId() {
        return ownerId;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }

    public void setOwnerRank(int ownerRank) {
        this.ownerRank = ownerRank;
    }

}
