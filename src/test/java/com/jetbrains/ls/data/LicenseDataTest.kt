package com.jetbrains.ls.data

import java.util.Date
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNotSame
import org.junit.jupiter.api.Test

class LicenseDataTest {
  @Test
  fun `licence data with product properties under the decoded keys clones into an equal copy`() {
    val keys = listOf(ProductDataProperties.TRIAL, ProductDataProperties.USERS, ProductDataProperties.ASSET_DATA_ID,
                      ProductDataProperties.CURRENT_USERS, ProductDataProperties.UPCOMING_USERS,
                      ProductDataProperties.UPCOMING_USERS_DATE, ProductDataProperties.QODANA_PLAN,
                      ProductDataProperties.QODANA_CUSTOMER_CODE, ProductDataProperties.QODANA_CUSTOMER_COUNTRY,
                      ProductDataProperties.QODANA_LICENSEE_EMAIL)
    assertEquals(listOf("trial", "users", "asset_data_id", "current_users", "upcoming_users", "upcoming_users_date",
                        "qodana_plan", "qodana_customer_code", "qodana_customer_country", "qodana_licensee_email"), keys)

    val paidUpTo = Date(1_800_000_000_000L)
    val product = ProductData("XX", null, paidUpTo, false,
                              mapOf(ProductDataProperties.TRIAL to "true", ProductDataProperties.CURRENT_USERS to "3"))
    val data = LicenseData("L-1", "Licensee", "person", "Assignee", "a@example.org", null, true, false,
                           listOf(product), "hash", 7, null, true, false)
    val copy = data.clone()
    assertNotSame(data, copy)
    assertEquals("L-1", copy.licenseId)
    assertEquals(7, copy.gracePeriodDays)
    assertEquals(paidUpTo, copy.products.single().paidUpTo)
    assertEquals("true", copy.products.single().properties[ProductDataProperties.TRIAL])
  }
}
