package com.huawei.netview.license.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.adaptivelm.license.callback.LicClientStateNotifyCallback;
import com.adaptivelm.license.callback.LicItemChangeListCallback;
import com.adaptivelm.license.client.LicClientStaticConfig;
import com.adaptivelm.license.client.LicClientStaticItemInfo;
import com.adaptivelm.license.common.LicItemChangeInfo;
import com.adaptivelm.license.common.LicLogCallback;
import com.huawei.netview.license.callback.LCAppCallback;

import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.log4j.Logger;
import org.apache.log4j.PatternLayout;
import org.apache.log4j.WriterAppender;
import org.junit.Test;

/**
 * Starting and stopping the licence client through the north interface.
 */
public class LcContrllerTest {
    /**
     * Two items whose defaults, 10 and 20, come back as the old values in the change report, such
     * as "A:10>0".
     */
    private static final List<LicClientStaticItemInfo> ITEMS = Arrays.asList(
            new LicClientStaticItemInfo("A", "10"), new LicClientStaticItemInfo("B", "20"));

    /**
     * Writes down all that the licence client reports.
     */
    private static final class Recorder implements LicLogCallback, LicItemChangeListCallback,
            LicClientStateNotifyCallback {
        /**
         * Events are kept in the order the client reports them, which is what the exact-list
         * assertion relies on.
         */
        private final List<String> events = new ArrayList<String>();

        @Override
        public void log(String logLevel, String inputLog) {
            events.add(logLevel + " " + inputLog);
        }

        @Override
        public void getItemChangeListConfig(long operatorId, List<LicItemChangeInfo> itemChngList) {
            // All changes are folded into one event: A from 10 to 0 and B from 20 to 0 give "items
            // A:10>0 B:20>0".
            StringBuilder line = new StringBuilder("items");
            for (LicItemChangeInfo info : itemChngList) {
                line.append(' ').append(info.getItemId()).append(':').append(info.getOldValue())
                        .append('>').append(info.getNewValue());
            }
            events.add(line.toString());
        }

        @Override
        public void getClientState(long clientState) {
            events.add("state " + clientState);
        }
    }

    @Test
    public void startFromPropertiesReportsTheRefusal() {
        Recorder recorder = new Recorder();
        LcContrller.lcStart(ITEMS, recorder);
        LcContrller.lcStop();
        assertEquals(Arrays.asList("WARNING licence manager 127.0.0.1:8443 refused: no licence granted",
                "items A:10>0 B:20>0", "state 1", "state 0"), recorder.events);
    }

    @Test
    public void startFromGivenConfigUsesItsManager() {
        LicClientStaticConfig config = new LicClientStaticConfig();
        // Registration rejects a list longer than itemCount, so 2 is the least that lets both
        // items through.
        config.setItemCount(2);
        config.setManagerIp("127.0.0.1");
        config.setManagerPort(18443);
        Recorder recorder = new Recorder();
        LcContrller.lcStart(ITEMS, config, recorder);
        LcContrller.lcStop();
        assertEquals("WARNING licence manager 127.0.0.1:18443 refused: no licence granted",
                recorder.events.get(0));
    }

    @Test
    public void configNamingNoManagerReportsNothing() {
        Recorder recorder = new Recorder();
        // A fresh config has no manager address and port 0, so init rejects it before enable and
        // no callback fires. The test still passes, which shows that lcStop returns normally here.
        LcContrller.lcStart(ITEMS, new LicClientStaticConfig(), recorder);
        LcContrller.lcStop();
        assertTrue(recorder.events.isEmpty());
    }

    @Test
    public void appCallbackLogsWhatTheClientReports() {
        StringWriter out = new StringWriter();
        WriterAppender appender = new WriterAppender(new PatternLayout("%p %m%n"), out);
        // The "%p %m%n" layout writes each level and message to the writer, so the assertions can
        // read the log4j level names.
        Logger.getLogger(LCAppCallback.class).addAppender(appender);
        try {
            LcContrller.lcStart(ITEMS, new LCAppCallback());
            LcContrller.lcStop();
            new LCAppCallback().log("CRITICAL", "critical line");
            new LCAppCallback().log("BOGUS", "odd line");
        } finally {
            // The appender is removed in finally so that other tests do not write into this
            // writer.
            Logger.getLogger(LCAppCallback.class).removeAppender(appender);
        }
        String log = out.toString();
        assertTrue(log, log.contains("WARN licence manager 127.0.0.1:8443 refused"));
        assertTrue(log, log.contains("itemChngList[1]:itemID =B;OldValue =20;NewValue =0"));
        assertTrue(log, log.contains("clientState = 1"));
        // CRITICAL maps to FATAL. An unknown level is logged at ERROR, with its name inside the
        // message.
        assertTrue(log, log.contains("FATAL critical line"));
        assertTrue(log, log.contains("ERROR logLevel is:BOGUS error! inputLog is:odd line"));
    }
}
