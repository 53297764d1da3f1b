/*
 * Holds a label, unit and quantity. getCode/setCode, getName/setName and setId are extra names for
 * those same three fields, with setId writing Quantity.
 */
package app.booking;

public class ItemDetail
{
    /**
     * Label and Unit start as empty strings, so their getters return "" rather than null until
     * set.
     */
    private String Label = "";
    private int Quantity;
    private String Unit = "";

    public String getLabel()
    {
        return Label;
    }

    public String getUnit()
    {
        return Unit;
    }

    public void setLabel(String label)
    {
        Label = label;
    }

    public void setQuantity(int quantity)
    {
        Quantity = quantity;
    }

    public void setUnit(String unit)
    {
        Unit = unit;
    }
    public String getCode()
    {
        return Label;
    }
    public void setCode(String code)
    {
        Label = code;
    }
    public String getName()
    {
        return Unit;
    }
    public void setName(String name)
    {
        Unit = name;
    }
    public void setId(int id)
    {
        Quantity = id;
    }
}
