package com.dranetor.enterprise.ocaframework;

public class ServiceMgrFactory
{
}
