/*
 * Holds a date string and a selected flag. Both fields are public, and both setters return this so
 * calls can be chained, as in new ServiceDurationItem().setDate(d).setSelect(true).
 */
package com.drabera.dj.libs.data.response;

public class ServiceDurationItem
{
    public String date;
    public boolean select;

    public String getDate()
    {
        return date;
    }

    public ServiceDurationItem setDate(String date)
    {
        this.date = date;
        return this;
    }

    public boolean isSelect()
    {
        return select;
    }

    public ServiceDurationItem setSelect(boolean select)
    {
        this.select = select;
        return this;
    }
}
