/*
 * Carries one claim record as plain mutable fields filled through setters. Only the name, code and
 * count can be read back here, and no value is checked or converted.
 */
package app.booking;

public class ClaimDetail
{
    private String Name;
    private String Code;
    private String Type;
    private String Source;
    private String Note;
    private String Status;
    /**
     * Kept as text; no date parsing or format check happens on set.
     */
    private String Date;
    private String Ref;
    /**
     * An int field, so it reads 0 until setCount is called.
     */
    private int Count;

    public String getName()
    {
        return Name;
    }

    public String getCode()
    {
        return Code;
    }

    public int getCount()
    {
        return Count;
    }

    public void setType(String type)
    {
        Type = type;
    }

    public void setName(String name)
    {
        Name = name;
    }

    public void setNote(String note)
    {
        Note = note;
    }

    public void setSource(String source)
    {
        Source = source;
    }

    public void setStatus(String status)
    {
        Status = status;
    }

    public void setDate(String date)
    {
        Date = date;
    }

    public void setRef(String ref)
    {
        Ref = ref;
    }

    public void setCode(String code)
    {
        Code = code;
    }

    public void setCount(int count)
    {
        Count = count;
    }
}
