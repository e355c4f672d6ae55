package com.fentero.patient.data.local.cache
