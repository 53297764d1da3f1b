/*
 * Represents one part line whose code, description, quantity, price, MRP, amount and total are all
 * held as strings, plus a note and a remark. The class is Serializable and does no arithmetic on
 * the figures.
 */
package app.booking;

import java.io.Serializable;

public class PartItem implements Serializable
{
    private String Code;
    private String Description;
    /**
     * Note and Remark start as empty strings while the other text fields start null. Calling a
     * String method on getCode's result before setCode throws NullPointerException, while
     * getNote's result is "".
     */
    private String Note = "";
    private String Remark = "";
    private String Quantity;
    private String Amount;
    private String Price;
    private String Total;

    public String getCode()
    {
        return Code;
    }

    public String getDescription()
    {
        return Description;
    }

    public String getNote()
    {
        return Note;
    }

    public String getRemark()
    {
        return Remark;
    }

    public String getQuantity()
    {
        return Quantity;
    }

    public String getAmount()
    {
        return Amount;
    }

    public String getPrice()
    {
        return Price;
    }

    public String getTotal()
    {
        return Total;
    }

    public void setCode(String code)
    {
        Code = code;
    }

    public void setDescription(String description)
    {
        Description = description;
    }

    public void setNote(String note)
    {
        Note = note;
    }

    public void setRemark(String remark)
    {
        Remark = remark;
    }

    public void setQuantity(String quantity)
    {
        Quantity = quantity;
    }

    public void setAmount(String amount)
    {
        Amount = amount;
    }

    public void setPrice(String price)
    {
        Price = price;
    }

    public void setTotal(String total)
    {
        Total = total;
    }
    private String Mrp;
    public String getMrp()
    {
        return Mrp;
    }
    public void setMrp(String mrp)
    {
        Mrp = mrp;
    }
    /**
     * getPartNumber and setPartNumber share the Code field with getCode and setCode, so each pair
     * sees the other's writes.
     */
    public String getPartNumber()
    {
        return Code;
    }
    public void setPartNumber(String partNumber)
    {
        Code = partNumber;
    }
}
