package com.torvevia.ras21.clientsdk.messages;

public class ConnectionConfiguration
{
}
