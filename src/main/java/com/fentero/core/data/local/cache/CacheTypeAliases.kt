package com.fentero.core.data.local.cache
