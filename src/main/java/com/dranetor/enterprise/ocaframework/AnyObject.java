package com.dranetor.enterprise.ocaframework;

public class AnyObject
{
}
