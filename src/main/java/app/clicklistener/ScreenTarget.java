package app.clicklistener;

/**
 * Names each screen; every constant has a mutable targetClass that stays null until code assigns
 * it.
 */
public enum ScreenTarget {
    HomeActivity,
    SplashActivity,
    SplashActivityAD,
    CalculatorActivity,
    SelectUnlockActivity,
    GestureSelfUnlockActivity,
    GestureUnlockActivity,
    NumSelfUnlockActivity,
    NumUnlockActivity;

    public Class<?> targetClass;
}
