/*
 * Pairs an int key, which tells receivers what the event is, with a payload of any type.
 */
package com.jalnotro.helpservice.module_chat.bean;

public class ChatDataSynEvent<T> {
    /**
     * 通信的标识
     */
    public int key ;
    /**
     * 传递的数据
     */
    public T data ;

    public ChatDataSynEvent( int key ,T data  ){
        this.key =key ;
        this.data = data ;
    }
}
