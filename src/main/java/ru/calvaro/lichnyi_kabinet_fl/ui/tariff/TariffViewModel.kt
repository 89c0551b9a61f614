package ru.calvaro.lichnyi_kabinet_fl.ui.tariff

import ru.calvaro.lichnyi_kabinet_fl.AppDelegate
import ru.calvaro.lichnyi_kabinet_fl.data.model.Tariff
import ru.calvaro.lichnyi_kabinet_fl.data.model.TariffResponse

object TariffViewModel {

    /*
    Заменяет сохранённые тарифы лицевого счёта тарифами из ответа
     */
    fun saveTariffListAndAddAccountNumber(number: String, response: TariffResponse) {
        // A response without a list (error) leaves the stored tariffs in place.
        val tariffList = response.tariffs ?: return
        tariffList.forEach { it.accountNumber = number }
        val storage = AppDelegate.getInstance().storage
        storage.removeTariffByAccountNumber(number)
        storage.insertTariffList(tariffList)
    }

    /*
    Есть ли в группе переплата (отрицательный долг)
     */
    fun checkOverpaymentInGroup(list: List<Tariff>): Boolean = list.any { it.debt < 0 }
}
