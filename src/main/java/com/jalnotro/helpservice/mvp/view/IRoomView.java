/*
 * Two callbacks: one hands over a Room object, the other a URL string.
 */
package com.jalnotro.helpservice.mvp.view;

import com.jalnotro.helpservice.bean.Room;
import com.jalnotro.helpservice.mvp.base.BaseView;

public interface IRoomView extends BaseView {
    void enterRoom(Room room);

    void playUrl(String url);
}
