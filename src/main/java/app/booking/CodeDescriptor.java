/*
 * Pairs a code with its description and a count, all stored without checks; the count starts at 0
 * and has no getter here.
 */
package app.booking;

public class CodeDescriptor
{
    private String Description;
    private String Code;
    private int Count;

    public String getDescription()
    {
        return Description;
    }

    public String getCode()
    {
        return Code;
    }

    public void setDescription(String description)
    {
        Description = description;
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
