/*
 * Holds two strings, with name as an alias of first, and both code and type as aliases of second.
 */
package app.booking;

/**
 * Simple data holder for a pair of string values.
 */
public class ValuePair {

    String first;
    String second;

    public String getSecond() {
        return second;
    }

    public String getFirst() {
        return first;
    }

    public void setSecond(String second) {
        this.second = second;
    }

    public void setFirst(String first) {
        this.first = first;
    }
    /**
     * Code and type share one field: calling setType("B") after setCode("A") makes getCode()
     * return "B".
     */
    public String getCode() {
        return second;
    }
    public String getType() {
        return second;
    }
    public void setCode(String code) {
        second = code;
    }
    public void setType(String type) {
        second = type;
    }
    public String getName() {
        return first;
    }
    public void setName(String name) {
        first = name;
    }
}
