package com.torvevia.enterprisetakeactionservice.internal;

public class ActionService
{
}
