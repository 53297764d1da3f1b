/*
 * Represents one labour line whose code, description, hours, rate, amount and total are all held
 * as text. Nothing here computes or checks the figures, so callers must parse them.
 */
package app.booking;

import java.io.Serializable;

/**
 * Java serialization writes every String field. With no serialVersionUID declared, the stream
 * version is derived from the class shape, so changing the fields breaks reading of older
 * serialized items.
 */
public class LabourItem implements Serializable
{
    private String Code;
    private String Description;
    private String Hours;
    private String Rate;
    private String Amount;
    private String Total;

    public String getHours()
    {
        return Hours;
    }

    public String getCode()
    {
        return Code;
    }

    public String getDescription()
    {
        return Description;
    }

    public String getAmount()
    {
        return Amount;
    }

    public String getTotal()
    {
        return Total;
    }

    public String getRate()
    {
        return Rate;
    }

    public void setHours(String hours)
    {
        Hours = hours;
    }

    public void setCode(String code)
    {
        Code = code;
    }

    public void setDescription(String description)
    {
        Description = description;
    }

    public void setAmount(String amount)
    {
        Amount = amount;
    }

    public void setTotal(String total)
    {
        Total = total;
    }

    public void setRate(String rate)
    {
        Rate = rate;
    }
}
