package com.landario.zuogongjiao.app.module.bus.custombus;

/**
 * 购票规则: the city's purchase notes, the same text TicketInformationActivity shows.
 */
public class TicketRulesActivity extends TicketInformationActivity {
}
