package com.dranetor.reports.common;

public class CrystalResources
{
}
