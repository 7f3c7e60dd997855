package com.syrovia.yknznh.gamesys.VariableSystem;

//变量系统

public class VariableSystem 
{

}
