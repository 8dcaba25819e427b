/*
 * Lets the error models refer to SignUpByEmailResponse's nested ErrorDetails type by a shorter
 * name.
 */
package com.ixvelia.mymasjid.revamp.data.network.dto.errormodels

typealias ErrorDetails = SignUpByEmailResponse.ErrorDetails
