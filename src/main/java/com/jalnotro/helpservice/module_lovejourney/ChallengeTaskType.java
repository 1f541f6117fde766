package com.jalnotro.helpservice.module_lovejourney;

/**
 * The tasks of the daily love journey challenge, in the order of the challenge list, and ALL for
 * the whole day's challenge done. type is the task's number in the pushes of a finished task.
 */
public enum ChallengeTaskType {
    SAY_HELLO("1"),
    DYNAMIC_PUBLISH("2"),
    DYNAMIC_COMMENT("3"),
    DYNAMIC_LIKE("4"),
    VIDEO_LIKE("5"),
    ALL("6");

    private final String type;

    ChallengeTaskType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    /**
     * The task of the given number, or null for an unknown one.
     */
    public static ChallengeTaskType fromType(String type) {
        for (ChallengeTaskType taskType : values()) {
            if (taskType.type.equals(type)) {
                return taskType;
            }
        }
        return null;
    }
}
