// Stand-in for the parkingwang plate keyboard (com.parkingwang:keyboard), which no registry
// serves. Written from the calls in the project: it carries the panel's keys into the
// InputView, and a bound lock-type button switches between an ordinary plate (7 fields) and a
// new-energy plate (8 fields), telling the proxy about the change.
package com.parkingwang.keyboard;

import android.util.Log;
import android.view.View;
import android.widget.Button;

import com.parkingwang.keyboard.view.InputView;

public class KeyboardInputController {

    private final InputView inputView;
    private boolean debugEnabled;
    private ButtonProxyImpl lockTypeProxy;

    KeyboardInputController(InputView inputView) {
        this.inputView = inputView;
    }

    public KeyboardInputController setDebugEnabled(boolean enabled) {
        debugEnabled = enabled;
        return this;
    }

    public KeyboardInputController bindLockTypeProxy(ButtonProxyImpl proxy) {
        lockTypeProxy = proxy;
        proxy.button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean energy = !inputView.isEnergyNumber();
                inputView.setEnergyNumber(energy);
                log("number type energy=" + energy);
                lockTypeProxy.onNumberTypeChanged(energy);
            }
        });
        return this;
    }

    void onKey(String key) {
        log("key " + key);
        inputView.inputChar(key);
    }

    void onDeleteKey() {
        log("delete");
        inputView.deleteChar();
    }

    private void log(String message) {
        if (debugEnabled) {
            Log.d("KeyboardInputController", message + " -> " + inputView.getNumber());
        }
    }

    /** Shows the plate type on the lock-type button; its clicks switch the type. */
    public static class ButtonProxyImpl {
        private final Button button;

        public ButtonProxyImpl(Button button) {
            this.button = button;
        }

        public void onNumberTypeChanged(boolean isEnergyNumber) {
            button.setText(isEnergyNumber ? "新能源" : "普通车");
        }
    }
}
