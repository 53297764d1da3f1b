/*
 * Holds two strings, each stored as given by its own setter; getRight returns right as last set,
 * or null before that.
 */
package app.booking;

/**
 * Holds a left and right string.
 */

public class KeyValueEntry {

    private String left;
    private String right;

    public String getRight() {
        return right;
    }

    public void setLeft(String left) {
        this.left = left;
    }

    public void setRight(String right) {
        this.right = right;
    }
}
