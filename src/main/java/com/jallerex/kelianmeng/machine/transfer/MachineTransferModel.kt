/*
 * Adds nothing to FormBaseModel, whose page and isRequest the pages share.
 */
package com.jallerex.kelianmeng.machine.transfer

import android.app.Application
import com.jallerex.kelianmeng.FormBaseModel

class MachineTransferModel(application: Application) :
    FormBaseModel(application) {
}
