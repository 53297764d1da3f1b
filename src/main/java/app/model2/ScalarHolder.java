/*
 * Mutable holder of one int, one String, an index and a Boolean flag, where several setters write
 * the same field. setId writes number, setLabel and setValue both write text, setChecked writes
 * flag, and setFlag(int) writes index.
 */
package app.model2;

public class ScalarHolder {
    private int number;
    private String text;
    private int index;
    private Boolean flag;

  //Getters
    public int getNumber() {
        return number;
    }

    public String getText() {
        return text;
    }

    public int getIndex() {
        return index;
    }

    public void setFlag(Boolean flag) {
        this.flag = flag;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setId(int id) {
        this.number = id;
    }

    public void setLabel(String label) {
        this.text = label;
    }

    public void setValue(String value) {
        this.text = value;
    }

    public void setChecked(boolean checked) {
        this.flag = checked;
    }

    /**
     * Overload resolution picks by argument type: setFlag(3) stores 3 in index, while
     * setFlag(true) boxes to Boolean and reaches setFlag(Boolean), storing into flag.
     */
    public void setFlag(int flag) {
        this.index = flag;
    }
}
