package com.jallerex.kelianmeng.machine.allocate.gift

import com.jallerex.kelianmeng.machine.MachineChooseFragment
import com.jallerex.kelianmeng.machine.MachineChooseModel
import com.jallerex.kelianmeng.machine.MachineEntity

/**
 * Page PAGE_SELECT_MACHINE: the machines the chosen gift can go with (loadGiftMachine fills
 * currentMachineInfo). Same check list as the machine chooser, without switching machine kinds.
 */
class MachineGiftSelectFragment2 : MachineChooseFragment() {

    @Suppress("UNCHECKED_CAST")
    override fun get_model(): Class<MachineChooseModel> {
        return MachineGiftSelectModel::class.java as Class<MachineChooseModel>
    }

    override fun back() {
        model.page.postValue(MachineGiftSelectActivity.PAGE_SELECT_GIFT)
    }

    override fun initView() {
        super.initView()
        binding.barRoot.title.text = "选择礼包机具"
    }

    override fun initData() {
        // Gifts fix their machines, so the switch button stays hidden.
        model.canChange.value = false
        super.initData()
    }

    /** The machines come from the gift, not from my machine list. */
    override fun pickMachine(list: MachineEntity.ManageData?) {}
}
