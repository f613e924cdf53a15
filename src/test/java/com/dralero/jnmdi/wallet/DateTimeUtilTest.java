package com.dralero.jnmdi.wallet;

import com.dralero.jnmdi.utils.DateTimeUtil;

import org.junit.Test;

import java.time.LocalDate;
import java.util.TimeZone;

import static org.junit.Assert.assertEquals;

/** The date formats the VIP screens rest on, in a zone without and one with daylight saving. */
public class DateTimeUtilTest {

    @Test
    public void vipExpiryAndMemberDatesKeepTheirFormats() {
        TimeZone zone = TimeZone.getDefault();
        try {
            for (String id : new String[]{"Asia/Shanghai", "America/New_York"}) {
                TimeZone.setDefault(TimeZone.getTimeZone(id));
                // PayForMemberActivity: an expiry moved on by 30, 183 or 365 days, or counted from today.
                assertEquals("2024-03-01", DateTimeUtil.addDateTimeForDay("2024-01-31", 30.0));
                assertEquals("2024-11-19", DateTimeUtil.addDateTimeForDay("2024-10-20", 30.0));
                assertEquals("2025-12-31", DateTimeUtil.addDateTimeForDay("2024-12-31", 365.0));
                assertEquals(LocalDate.now().plusDays(183).toString(), DateTimeUtil.addDateTimeForDay("", 183.0));
                assertEquals(LocalDate.now().plusMonths(1).toString(), DateTimeUtil.getPreMonth());
                // MemberShipActivity: a picked "y-M-d" sent as seconds shows as yyyy-MM-dd; the start date is unpadded.
                long seconds = DateTimeUtil.stringParserLongShort("2020-3-5") / 1000;
                assertEquals("2020-03-05", DateTimeUtil.formatDateTime(seconds * 1000, "yyyy-MM-dd"));
                LocalDate today = LocalDate.now();
                assertEquals(today.getYear() + "-" + today.getMonthValue() + "-" + today.getDayOfMonth(), DateTimeUtil.getCurrentTime());
            }
        } finally {
            TimeZone.setDefault(zone);
        }
    }
}
