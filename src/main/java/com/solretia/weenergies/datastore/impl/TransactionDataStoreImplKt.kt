package com.solretia.weenergies.datastore.impl
