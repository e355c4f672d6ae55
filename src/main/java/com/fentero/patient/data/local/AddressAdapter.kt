/*
 * Moshi adapter that lets Address be read and written through the AddressResponse JSON shape, with
 * AddressMapper doing the conversion in each direction.
 */
package com.fentero.patient.data.local

import address.mapping.AddressMapper
import com.fentero.core.data.local.order.Address
import com.fentero.core.data.remote.address.AddressResponse
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

class AddressAdapter {
  @FromJson
  fun fromJson(addressResponse: AddressResponse): Address {
    return AddressMapper.toAddress(addressResponse)
  }

  @ToJson
  fun toJson(address: Address): AddressResponse {
    return AddressMapper.toAddressResponse(address)
  }
}
