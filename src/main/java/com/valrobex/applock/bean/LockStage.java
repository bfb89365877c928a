package com.valrobex.applock.bean;

/**
 * Steps of recording a gesture password: draw, then draw again to confirm.
 */
public enum LockStage {
    Introduction,
    ChoiceTooShort,
    FirstChoiceValid,
    NeedToConfirm,
    ConfirmWrong,
    ChoiceConfirmed
}
