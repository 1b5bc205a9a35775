package com.torvevia.enterprisetakeactionservice.common;

public interface IActionService
{
}
