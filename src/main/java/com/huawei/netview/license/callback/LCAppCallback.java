/*
 * Receives notifications from the license client library and writes them to log4j. Client state
 * changes and item value changes are only logged at info level. log() forwards the library's own
 * messages at a log4j level chosen from its level string. No state is kept between calls.
 */
package com.huawei.netview.license.callback;

import com.adaptivelm.license.callback.LicClientStateNotifyCallback;
import com.adaptivelm.license.callback.LicItemChangeListCallback;
import com.adaptivelm.license.common.LicItemChangeInfo;
import com.adaptivelm.license.common.LicLogCallback;
import com.adaptivelm.license.common.LicenseCallbackException;

import java.util.List;

import org.apache.log4j.Logger;

public class LCAppCallback implements LicLogCallback,
        LicItemChangeListCallback, LicClientStateNotifyCallback {
    private static final Logger logger = Logger.getLogger(LCAppCallback.class);

    @Override
    public void getClientState(long clientState) throws LicenseCallbackException {
        logger.info("[License_LC] LCAppCallback getClientState() clientState = "
                + clientState);
    }

    @Override
    public void getItemChangeListConfig(long operatorId,
            List<LicItemChangeInfo> itemChngList) throws LicenseCallbackException {
        logger.info("[License_LC] LCAppCallback getItemChangeListConfig() operatorId = "
                + operatorId);
        // Each change is logged with its index, item ID, old value and new value; an empty list
        // logs only the operator line.
        for (int i = 0; i < itemChngList.size(); i++) {
            logger.info("[License_LC] LCAppCallback getItemChangeListConfig() itemChngList[" + i
                    + "]:itemID =" + itemChngList.get(i).getItemId() + ";OldValue ="
                    + itemChngList.get(i).getOldValue() + ";NewValue ="
                    + itemChngList.get(i).getNewValue());
        }

    }

    @Override
    public void log(String logLevel, String inputLog) {
        logger.debug("[License_LC] LCAppCallback log() logLevel = " + logLevel
                + "; inputLog = " + inputLog);
        // CRITICAL and FATAL map to fatal, UNKNOWN and ERROR to error, NOTICE and INFO to info,
        // and WARNING to warn; DEBUG and TRACE keep their own levels. Matching is case-sensitive,
        // so "warning" falls through to the last branch.
        if ("CRITICAL".equals(logLevel)) {
            logger.fatal(inputLog);
        } else if ("NOTICE".equals(logLevel)) {
            logger.info(inputLog);
        } else if ("UNKNOWN".equals(logLevel)) {
            logger.error(inputLog);
        } else if ("DEBUG".equals(logLevel)) {
            logger.debug(inputLog);
        } else if ("ERROR".equals(logLevel)) {
            logger.error(inputLog);
        } else if ("FATAL".equals(logLevel)) {
            logger.fatal(inputLog);
        } else if ("INFO".equals(logLevel)) {
            logger.info(inputLog);
        } else if ("TRACE".equals(logLevel)) {
            logger.trace(inputLog);
        } else if ("WARNING".equals(logLevel)) {
            logger.warn(inputLog);
        } else {
            // Any other level string, including null (equals is called on the constants, so null
            // does not throw), is logged at error together with the level, so the message is not
            // dropped.
            logger.error("logLevel is:" + logLevel + " error! inputLog is:" + inputLog);
        }
    }
}
