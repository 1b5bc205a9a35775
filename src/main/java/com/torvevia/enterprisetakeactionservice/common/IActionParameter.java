package com.torvevia.enterprisetakeactionservice.common;

public interface IActionParameter
{
}
