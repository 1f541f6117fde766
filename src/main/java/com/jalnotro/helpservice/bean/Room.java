package com.jalnotro.helpservice.bean;

public class Room {
}
