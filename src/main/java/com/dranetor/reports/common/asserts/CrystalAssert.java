package com.dranetor.reports.common.asserts;

public class CrystalAssert
{
}
