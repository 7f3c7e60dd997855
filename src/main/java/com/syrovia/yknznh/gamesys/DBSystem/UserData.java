package com.syrovia.yknznh.gamesys.DBSystem;

//用户数据
public class UserData
{

}
