/*
 * Calculator screen that can also unlock the app. Every button goes to onClick, which edits the
 * expression in window, keeps operandNumber and operatorNumber as counts of the typed digits and
 * operators, and shows a live result from evaluate in resWindow. evaluate splits the text at the
 * leftmost operator as many times as operatorNumber says and folds pending operations by
 * precedence through calculate. After each click the display is compared with the stored
 * "calculator_pwd". On a match the activity finishes, first starting SplashActivity2 unless
 * "lock_from" was "lock_from_finish".
 */
package com.valrobex.privacy.ui;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.elmemex.ad.SplashActivity2;
import com.elmemex.base.baseclass.BaseActivity;
import com.gyf.immersionbar.ImmersionBar;
import com.wl.duokaifenshen.R;

import java.math.BigDecimal;

import lockutil.ActivityNavigator;
import util.PreferenceManager;

public class CalculatorActivity extends BaseActivity implements View.OnClickListener {
    /**
     * All nineteen buttons share this activity as their click listener, and onClick tells them
     * apart by view id.
     */
    public Button button0;
    public Button button1;
    public Button button2;
    public Button button3;
    public Button button4;
    public Button button5;
    public Button button6;
    public Button button7;
    public Button button8;
    public Button button9;
    public Button buttonC;
    public Button buttonchu;
    public Button buttoncheng;
    public Button buttonjia;
    public Button buttonjian;
    public Button buttonresult;
    public Button buttonbaifen;
    public Button buttonpoint;
    public Button buttondelete;
    /**
     * Holds the "lock_from" extra, which is null when absent. Only the exact value
     * "lock_from_finish" changes back handling and the unlock path.
     */
    public String fromSource = "";
    public EditText resWindow;
    public EditText window;
    /**
     * evaluate sets this to true on every call, and digit input sets it back to false. The delete
     * key uses it to clear the whole text after "=" instead of removing one character.
     */
    public boolean result = false;
    /**
     * operandNumber rises once per digit key but not for the point, so "12" counts 2.
     * operatorNumber must match the operators in window, because evaluate splits the text exactly
     * that many times.
     */
    public int operandNumber = 0;
    public int operatorNumber = 0;

    // Index of the leftmost operator in the string, or -1 if there is none
    public static int findOperatorPosition(String operateString) {
        // Each operator's position is -1 when it is absent. The bubble sort orders the five
        // positions ascending, so the first entry that is not -1 is the leftmost. For "3×4+5" the
        // array [3,-1,1,-1,-1] sorts to [-1,-1,-1,1,3], and the result is 1.
        int sign = -1;
        int[] signPositionArray = {operateString.indexOf("+"), operateString.indexOf("-"), operateString.indexOf("×"), operateString.indexOf("÷"), operateString.indexOf("%")};
        for (int i = 0; i < 4; i++) {
            for (int j = 0; j < 4 - i; j++) {
                if (signPositionArray[j] > signPositionArray[j + 1]) {
                    int temp = signPositionArray[j];
                    signPositionArray[j] = signPositionArray[j + 1];
                    signPositionArray[j + 1] = temp;
                }
            }
        }
        int index = 0;
        while (true) {
            if (index >= 5) {
                break;
            } else if (signPositionArray[index] != -1) {
                sign = signPositionArray[index];
                break;
            } else {
                index++;
            }
        }
        return sign;
    }

    /**
     * Both operands are parsed as doubles, so results come back as text like "7.0". A bad number
     * throws NumberFormatException. "%" treats the first operand as a percent of the second: 50 %
     * 1 gives 0.5. An unknown sign gives 0.0. Division by zero gives Infinity or NaN rather than
     * an exception, so evaluate checks for "0" before dividing.
     */
    public static double calculate(String firstNumber, String signNum, String secondNumber) {
        if (signNum.equals("+")) {
            return Double.parseDouble(firstNumber) + Double.parseDouble(secondNumber);
        }
        if (signNum.equals("-")) {
            return Double.parseDouble(firstNumber) - Double.parseDouble(secondNumber);
        }
        if (signNum.equals("×")) {
            return Double.parseDouble(firstNumber) * Double.parseDouble(secondNumber);
        }
        if (signNum.equals("÷")) {
            return Double.parseDouble(firstNumber) / Double.parseDouble(secondNumber);
        }
        if (!signNum.equals("%")) {
            return 0.0d;
        }
        return (Double.parseDouble(firstNumber) / 100.0d) * Double.parseDouble(secondNumber);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_calculator;
    }

    @Override
    public final void initView() {
        ImmersionBar immersionBar = this.mImmersionBar;
        immersionBar.statusBarColor("#e9ecf1");
        immersionBar.statusBarDarkFont(true);
        immersionBar.init();
        // The extra is read once here. Back handling and the unlock check both depend on it later.
        this.fromSource = getIntent().getStringExtra("lock_from");
        this.window = (EditText) findViewById(R.id.Window);
        this.resWindow = (EditText) findViewById(R.id.resWindow);
        this.buttonC = (Button) findViewById(R.id.buttonC);
        this.buttonchu = (Button) findViewById(R.id.buttonchu);
        this.buttoncheng = (Button) findViewById(R.id.buttoncheng);
        this.buttondelete = (Button) findViewById(R.id.buttondelete);
        this.button7 = (Button) findViewById(R.id.button7);
        this.button8 = (Button) findViewById(R.id.button8);
        this.button9 = (Button) findViewById(R.id.button9);
        this.buttonjian = (Button) findViewById(R.id.buttonjian);
        this.buttonjia = (Button) findViewById(R.id.buttonjia);
        this.button4 = (Button) findViewById(R.id.button4);
        this.button5 = (Button) findViewById(R.id.button5);
        this.button6 = (Button) findViewById(R.id.button6);
        this.button1 = (Button) findViewById(R.id.button1);
        this.button2 = (Button) findViewById(R.id.button2);
        this.button3 = (Button) findViewById(R.id.button3);
        this.buttonbaifen = (Button) findViewById(R.id.buttonbaifen);
        this.button0 = (Button) findViewById(R.id.button0);
        this.buttonpoint = (Button) findViewById(R.id.buttonpoint);
        this.buttonresult = (Button) findViewById(R.id.buttonresult);
        this.buttonC.setOnClickListener(this);
        this.buttonchu.setOnClickListener(this);
        this.buttoncheng.setOnClickListener(this);
        this.buttondelete.setOnClickListener(this);
        this.button7.setOnClickListener(this);
        this.button8.setOnClickListener(this);
        this.button9.setOnClickListener(this);
        this.buttonjian.setOnClickListener(this);
        this.buttonjia.setOnClickListener(this);
        this.button4.setOnClickListener(this);
        this.button5.setOnClickListener(this);
        this.button6.setOnClickListener(this);
        this.button1.setOnClickListener(this);
        this.button2.setOnClickListener(this);
        this.button3.setOnClickListener(this);
        this.buttonbaifen.setOnClickListener(this);
        this.button0.setOnClickListener(this);
        this.buttonpoint.setOnClickListener(this);
        this.buttonresult.setOnClickListener(this);
    }

    @Override
    public final void onBackPressed() {
        String from = this.fromSource;
        // Any "lock_from" other than exactly "lock_from_finish", including none, gives the normal
        // back behaviour.
        if (from == null || !from.equals("lock_from_finish")) {
            super.onBackPressed();
        } else {
            ActivityNavigator.navigate(this);
        }
    }

    @Override
    public void onClick(View view) {
        // windowText is the text from before this click. Branches that need the edited text read
        // window again.
        String windowText = this.window.getText().toString();
        switch (view.getId()) {
            case R.id.button0:
            case R.id.button1:
            case R.id.button2:
            case R.id.button3:
            case R.id.button4:
            case R.id.button5:
            case R.id.button6:
            case R.id.button7:
            case R.id.button8:
            case R.id.button9:
            case R.id.buttonpoint:
                // The point key is handled like a digit but does not raise operandNumber.
                Button b = (Button) view;
                if (!b.getText().equals(".")) {
                    this.operandNumber++;
                }
                this.window.setText(windowText + b.getText() + "");
                // The preview is recomputed after every digit. Text with no operator comes back
                // unchanged. evaluate sets result to true, so result is cleared right after.
                this.resWindow.setText(evaluate(this.window.getText().toString()));
                this.result = false;
                break;
            case R.id.buttonbaifen:
            case R.id.buttoncheng:
            case R.id.buttonchu:
            case R.id.buttonjia:
            case R.id.buttonjian:
                // An operator is appended only when the text is empty or does not already end in
                // an operator, so two operators never sit side by side. For example, "5+" followed
                // by "×" stays "5+" and operatorNumber does not change. A leading operator is
                // allowed, and evaluate puts "0" in front of it.
                if (windowText.equals("") || !(windowText.substring(windowText.length() - 1, windowText.length()).equals("+") || windowText.substring(windowText.length() - 1, windowText.length()).equals("×") || windowText.substring(windowText.length() - 1, windowText.length()).equals("-") || windowText.substring(windowText.length() - 1, windowText.length()).equals("÷") || windowText.substring(windowText.length() - 1, windowText.length()).equals("%"))) {
                    this.window.setText(windowText + ((Button) view).getText() + "");
                    this.operatorNumber++;
                }
                // "%" previews at once. For example, "50%" is evaluated as "50%1" and shows 0.5. A
                // "%" that was not appended (after another operator) previews nothing.
                if (((Button) view).getText().equals("%") && this.window.getText().toString().endsWith("%")) {
                    this.resWindow.setText(evaluate(this.window.getText().toString()));
                    break;
                }
                break;
            case R.id.buttonC:
                this.operandNumber = 0;
                this.operatorNumber = 0;
                this.window.setText("");
                this.resWindow.setText("");
                break;
            case R.id.buttondelete:
                // Right after an evaluation that digit input has not reset, delete empties the
                // whole expression and both counters.
                if (this.result) {
                    this.result = false;
                    this.window.setText("");
                    this.operandNumber = 0;
                    this.operatorNumber = 0;
                } else if (!windowText.equals("")) {
                    // A one-character string holding an operator has that operator at position 0.
                    // This test therefore tells which counter the removed character belongs to.
                    if (findOperatorPosition(windowText.substring(windowText.length() - 1)) != -1) {
                        this.operatorNumber--;
                    } else {
                        this.operandNumber--;
                    }
                    this.window.setText(windowText.substring(0, windowText.length() - 1));
                    // Deleting a single character leaves resWindow as it was. The block below runs
                    // only when result was set or the text was already empty.
                    break;
                }
                if (this.operandNumber >= 2) {
                    this.resWindow.setText(evaluate(this.window.getText().toString()));
                    this.result = false;
                }
                if (this.window.getText().toString().length() == 0) {
                    this.resWindow.setText("");
                    break;
                }
                break;
            case R.id.buttonresult:
                // "=" waits while the text ends in an operator other than "%" (its operand is still missing).
                if (windowText.length() > 0 && findOperatorPosition(windowText.substring(windowText.length() - 1)) != -1 && !windowText.endsWith("%")) {
                    break;
                }
                if (!windowText.equals("")) {
                    // The evaluated text replaces the expression, so "2+3" becomes "5.0". The
                    // counters are then reset so that this text counts as a single operand.
                    this.window.setText(evaluate(windowText));
                    this.resWindow.setText("");
                } else {
                    this.window.setText("");
                }
                this.operandNumber = 0;
                // A negative result starts with "-", which evaluate reads as "0-…": one operator.
                this.operatorNumber = this.window.getText().toString().startsWith("-") ? 1 : 0;
                break;
        }
        // Typing the unlock password into the calculator opens the app
        String display = this.window.getText().toString();
        if (display.length() > 0 && display.equals(PreferenceManager.getInstance().getString("calculator_pwd"))) {
            String from = this.fromSource;
            // Opened with "lock_from_finish", the screen only finishes and returns to whatever
            // started it. Otherwise SplashActivity2 is started first.
            if (from == null || !from.equals("lock_from_finish")) {
                Intent intent = new Intent(this, SplashActivity2.class);
                startActivity(intent);
            }
            finish();
        }
    }

    // Evaluates the expression; × ÷ and % are applied before + and -
    public final String evaluate(String evaluationString) {
        String numbers;
        this.result = true;
        if (evaluationString.equals("")) {
            return "";
        }
        int operatorPosition = findOperatorPosition(evaluationString);
        // A plain number such as "12" is returned as typed, so the preview repeats it.
        if (operatorPosition == -1) {
            return evaluationString;
        }
        // The appended "1" gives a trailing "%" a right operand, while operatorNumber still counts
        // just one operator, so the split below lines up.
        if (evaluationString.substring(evaluationString.length() - 1, evaluationString.length()).equals("%")) {
            evaluationString = evaluationString + "1";
        }
        // "0" is added in front of a leading operator, so the first operand is never empty.
        if (evaluationString.substring(0, findOperatorPosition(evaluationString)).equals("")) {
            evaluationString = "0" + evaluationString;
        }
        String remaining = evaluationString + "";
        // operands and operators work as a stack: j is its depth, i counts the operators consumed,
        // and k counts the operations already folded.
        String[] operands = new String[100];
        String[] operators = new String[100];
        int i = 0;
        int j = 0;
        int k = 0;
        // Text the counters do not describe (a result such as "-3.0" or "false" typed on, a lone
        // ".") fails to split or parse: it shows "false", as ÷0 does, instead of crashing.
        try {
        while (true) {
            // Each pass with i below operatorNumber cuts off the text before the leftmost operator
            // as operands[j]. The pass where i equals operatorNumber stores what is left as the
            // last operand.
            if (i > this.operatorNumber) {
                break;
            } else if (i == this.operatorNumber) {
                operands[j] = remaining;
                break;
            } else {
                operands[j] = remaining.substring(0, findOperatorPosition(remaining));
                String currentSign = remaining.substring(findOperatorPosition(remaining), findOperatorPosition(remaining) + 1);
                if (i != 0) {
                    boolean smallSign = operators[j - 1].equals("+") || operators[j - 1].equals("-");
                    boolean bigSign = currentSign.equals("×") || currentSign.equals("÷") || currentSign.equals("%");
                    // Fold the pending operations unless a higher-priority one follows + or -
                    while (j > 0 && !(smallSign && bigSign)) {
                        if (operators[j - 1].equals("÷") && operands[j].equals("0")) {
                            return "false";
                        }
                        // Trace of "2×3+4": on reaching "+", the pending "2×3" folds into
                        // operands[0]="6.0", with k=1 and j=0. "+" is then stacked, and "4"
                        // becomes operands[1].
                        operands[j - 1] = String.valueOf(calculate(operands[j - 1], operators[j - 1], operands[j]));
                        k++;
                        j--;
                        smallSign = j > 0 && (operators[j - 1].equals("+") || operators[j - 1].equals("-"));
                    }
                }
                operators[j] = currentSign;
                j++;
                remaining = remaining.substring(findOperatorPosition(remaining) + 1, remaining.length());
                i++;
            }
        }
        // At most two operations remain pending. With one, for "2×3+4", operands 0 and 1 combine
        // to give 10.0. With two, for "2+3×4", the right pair is computed first to get 12.0, then
        // 2+12.0 gives 14.0.
        if (this.operatorNumber - k == 1) {
            if (operators[j - 1].equals("÷") && operands[j].equals("0")) {
                return "false";
            }
            numbers = String.valueOf(calculate(operands[0], operators[0], operands[1]));
        } else {
            operands[1] = String.valueOf(calculate(operands[1], operators[1], operands[2]));
            numbers = String.valueOf(calculate(operands[0], operators[0], operands[1]));
        }
        } catch (RuntimeException e) {
            return "false";
        }
        // A result printed in scientific notation ("1.11111102E8") is written out in full first,
        // so the cut below keeps its magnitude.
        if (numbers.contains("E")) {
            numbers = new BigDecimal(numbers).toPlainString();
        }
        // Text with at most eight digits after the point is returned unchanged. Longer text is
        // cut, not rounded, to six decimals: "3.3333333333333335" (10÷3) becomes "3.333333".
        int pointIndex = numbers.indexOf(".");
        if (pointIndex == -1 || numbers.substring(pointIndex, numbers.length() - 1).length() <= 8) {
            return numbers;
        }
        return numbers.substring(0, pointIndex + 7);
    }
}
