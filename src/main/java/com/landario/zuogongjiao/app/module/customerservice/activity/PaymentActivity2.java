package com.landario.zuogongjiao.app.module.customerservice.activity;

/**
 * The payment screen as the pack-bus order details open it ("paymentFalg" 2, "orderno",
 * "sumPrise"): PaymentActivity, which reads those extras.
 */
public class PaymentActivity2 extends PaymentActivity {
}
