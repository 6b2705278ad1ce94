/*
 * Checks that the ten ProductDataProperties keys read as their plain lower-case names, in the
 * order listed.
 */
package com.jetbrains.ls.data

import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class LicenseDataTest {
  @Test
  fun `the product property keys of license data decode from their string table`() {
    // The constants are compared as strings, so a change to the text of any one key fails the list
    // comparison.
    val keys = listOf(ProductDataProperties.TRIAL, ProductDataProperties.USERS, ProductDataProperties.ASSET_DATA_ID,
                      ProductDataProperties.CURRENT_USERS, ProductDataProperties.UPCOMING_USERS,
                      ProductDataProperties.UPCOMING_USERS_DATE, ProductDataProperties.QODANA_PLAN,
                      ProductDataProperties.QODANA_CUSTOMER_CODE, ProductDataProperties.QODANA_CUSTOMER_COUNTRY,
                      ProductDataProperties.QODANA_LICENSEE_EMAIL)
    assertEquals(listOf("trial", "users", "asset_data_id", "current_users", "upcoming_users", "upcoming_users_date",
                        "qodana_plan", "qodana_customer_code", "qodana_customer_country", "qodana_licensee_email"), keys)
  }
}
