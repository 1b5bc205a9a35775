package com.torvevia.ras21.clientsdk;

public interface IServerConnection
{
}
