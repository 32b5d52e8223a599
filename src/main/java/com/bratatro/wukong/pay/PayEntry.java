package com.bratatro.wukong.pay;

/** One way to pay: given its model, pay() answers the registered listener with (payId, result, extra). */
public abstract class PayEntry<M> {
    public interface OnPayListener {
        void onPayResult(int payId, int result, String extra);
    }

    protected M mModel;
    protected OnPayListener mListener;

    public void setModel(M model) {
        mModel = model;
    }

    public void registerListener(OnPayListener listener) {
        mListener = listener;
    }

    public abstract void pay();

    protected void answer(int payId, int result, String extra) {
        if (mListener != null) mListener.onPayResult(payId, result, extra);
    }
}
