package com.torvevia.ras21.clientsdk.errors;

public class RAS21SDKResourceBundle
{
}
