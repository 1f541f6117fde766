/*
 * Holds one AppService obtained from AppJoint when the class loads, shared through static access.
 */
package com.jalnotro.helpservice.module_video.utils;

import com.dortevia.module_base.AppService;

import io.github.prototypez.appjoint.AppJoint;

public class ServicesManage {
    public static AppService sAppService = AppJoint.service(AppService.class);
}
