/*
 * Stores a contact's name and address parts, but several extra setters write into those same
 * address fields. What getCity, getState and getZip return therefore depends on which setter ran
 * last.
 */
package app.booking;

public class ContactInfo
{
    private String Name;
    private String Street;
    private String City;
    private String State;
    private String Zip;
    private String Country;

    public String getCity()
    {
        return City;
    }

    public String getState()
    {
        return State;
    }

    public String getZip()
    {
        return Zip;
    }

    public void setStreet(String street)
    {
        Street = street;
    }

    public void setName(String name)
    {
        Name = name;
    }

    public void setCity(String city)
    {
        City = city;
    }

    public void setState(String state)
    {
        State = state;
    }

    public void setZip(String zip)
    {
        Zip = zip;
    }

    public void setCountry(String country)
    {
        Country = country;
    }
    private String DesignationCode;
    public String getName()
    {
        return Name;
    }
    public void setDesignationCode(String designationCode)
    {
        DesignationCode = designationCode;
    }
    /**
     * Writes Street, as setStreet and setDesignationDescription do; the last of the three calls
     * decides the stored value.
     */
    public void setDesignationDesc(String designationDesc)
    {
        Street = designationDesc;
    }
    public void setDesignationDescription(String designationDescription)
    {
        Street = designationDescription;
    }
    /**
     * Writes City, which setCity and setEmployeeId also write: setCity("A") followed by
     * setEmpId("B") makes getCity return "B".
     */
    public void setEmpId(String empId)
    {
        City = empId;
    }
    public void setEmployeeId(String employeeId)
    {
        City = employeeId;
    }
    /**
     * Writes State, so getState returns this value if it was set after setState.
     */
    public void setMileId(String mileId)
    {
        State = mileId;
    }
    public void setSrNo(String srNo)
    {
        Country = srNo;
    }
}
