package com.torvevia.sdk.plugin.desktop.common;


public interface IValidRange
{
    /**
     * Both integer and double bounds are readable; isDouble tells the kind.
     */
    public int getMinInteger();
    public double getMinDouble();
    public int getMaxInteger();
    public double getMaxDouble();
    public void setRange(int minVal, int maxVal);
    public void setRange(double minVal, double maxVal);
    public boolean isDouble();
}
