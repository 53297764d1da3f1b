/*
 * Holds four strings under two sets of names: getId and setId alias first, getName and setName
 * alias second, setType writes third and setActiveIndicator writes fourth.
 */
package app.booking;

/**
 * Data class holding four strings.
 */
public class StringQuad {

    private String first;
    private String second;
    private String third;
    private String fourth;

    public String getFirst() {
        return first;
    }

    public String getSecond() {
        return second;
    }


    public void setThird(String third) {
        this.third = third;
    }

    public void setFirst(String first) {
        this.first = first;
    }

    public void setSecond(String second) {
        this.second = second;
    }

    public void setFourth(String fourth) {
        this.fourth = fourth;
    }

    /**
     * setId("5") makes both getId() and getFirst() return "5".
     */
    public String getId() {
        return first;
    }
    public void setId(String id) {
        first = id;
    }
    /**
     * Shares second with getSecond and setSecond, so whichever of setName or setSecond runs last
     * wins.
     */
    public String getName() {
        return second;
    }
    public void setName(String name) {
        second = name;
    }
    public void setActiveIndicator(String activeIndicator) {
        fourth = activeIndicator;
    }
    public void setType(String type) {
        third = type;
    }
}
