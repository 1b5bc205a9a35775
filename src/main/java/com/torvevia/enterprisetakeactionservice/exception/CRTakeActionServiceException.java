package com.torvevia.enterprisetakeactionservice.exception;

public class CRTakeActionServiceException
{
}
