package com.torvevia.ras21.clientsdk;

public class SerializationException
{
}
