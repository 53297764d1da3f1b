/*
 * Collects one job's number, registration, make and model together with its labour and part lines.
 * The two lists are held by reference, so the order and its caller share them.
 */
package app.booking;

import java.util.ArrayList;

public class ServiceOrder
{
    /**
     * Sequence and Level start at 0 and the trailing text fields at "", while JobNo, Registration,
     * Model and Make start null.
     */
    private int Sequence = 0;
    /**
     * Null until setLabourList or setPartList runs; the getters then return that null rather than
     * an empty list.
     */
    private ArrayList<LabourItem> LabourList;
    private ArrayList<PartItem> PartList;
    private String JobNo;
    private String Registration;
    private String Model;
    private String Make;
    private String Remark = "";
    private String Note = "";
    private int Level = 0;
    private String Category = "";
    private String Comment = "";

    public int getSequence()
    {
        return Sequence;
    }

    /**
     * Returns the stored list itself, so adding to it changes this order's labour lines.
     */
    public ArrayList<LabourItem> getLabourList()
    {
        return LabourList;
    }

    public ArrayList<PartItem> getPartList()
    {
        return PartList;
    }

    public String getModel()
    {
        return Model;
    }

    public String getRegistration()
    {
        return Registration;
    }

    public String getMake()
    {
        return Make;
    }

    public void setSequence(int sequence)
    {
        Sequence = sequence;
    }

    public void setLabourList(ArrayList<LabourItem> labourList)
    {
        LabourList = labourList;
    }

    public void setPartList(ArrayList<PartItem> partList)
    {
        PartList = partList;
    }

    public void setModel(String model)
    {
        Model = model;
    }

    public void setJobNo(String jobNo)
    {
        JobNo = jobNo;
    }

    public void setRegistration(String registration)
    {
        Registration = registration;
    }

    public void setMake(String make)
    {
        Make = make;
    }
}
