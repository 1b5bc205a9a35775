package com.dranetor.enterprise.ocaframework;

public class WireOb3Packer
{
}
