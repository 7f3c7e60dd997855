package com.syrovia.yknznh.gamesys.DBSystem;

//数据库系统

public class DBSystem 
{

}
